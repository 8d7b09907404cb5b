/*
 * Typed access to the views of the content browser layout. inflate builds the layout, attaches it
 * to a parent if asked, and passes the root to bind. bind looks up each required child by id in a
 * fixed order and returns a binding holding them all. If any child is missing it throws
 * NullPointerException naming that id. Callers reach the views through the public fields and the
 * root through getRoot.
 */
package io.nn.lpop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.views.TVViewPager;

public final class ContentBrowserLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentBrowserFade;

  @NonNull
  public final ImageView contentBrowserFadeNew;

  @NonNull
  public final TVViewPager contentDescriptionPager;

  @NonNull
  public final AppCompatTextView currentNavItem;

  @NonNull
  public final Guideline frameMidGuideline;

  @NonNull
  public final Guideline frameOverlapGuideline;

  @NonNull
  public final Guideline frameTopNavGuideline;

  /**
   * Same object as rootView, so a change through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout mainFrames;

  @NonNull
  public final ConstraintLayout topNavigator;

  public ContentBrowserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentBrowserFade, @NonNull ImageView contentBrowserFadeNew,
      @NonNull TVViewPager contentDescriptionPager, @NonNull AppCompatTextView currentNavItem,
      @NonNull Guideline frameMidGuideline, @NonNull Guideline frameOverlapGuideline,
      @NonNull Guideline frameTopNavGuideline, @NonNull ConstraintLayout mainFrames,
      @NonNull ConstraintLayout topNavigator) {
    this.rootView = rootView;
    this.contentBrowserFade = contentBrowserFade;
    this.contentBrowserFadeNew = contentBrowserFadeNew;
    this.contentDescriptionPager = contentDescriptionPager;
    this.currentNavItem = currentNavItem;
    this.frameMidGuideline = frameMidGuideline;
    this.frameOverlapGuideline = frameOverlapGuideline;
    this.frameTopNavGuideline = frameTopNavGuideline;
    this.mainFrames = mainFrames;
    this.topNavigator = topNavigator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so a caller
    // passing true must also pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.content_browser_layout_l19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrowserLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id last looked up, so once a break leaves the block it names the view that was
    // missing.
    int id;
    // Success returns from inside the labeled block, and every break falls through to the throw.
    // Because the lookups run in this order, only the first missing view is reported.
    missingId: {
      id = R.id.content_browser_fade;
      ImageView contentBrowserFade = ViewBindings.findChildViewById(rootView, id);
      if (contentBrowserFade == null) {
        break missingId;
      }

      id = R.id.content_browser_fade_new;
      ImageView contentBrowserFadeNew = ViewBindings.findChildViewById(rootView, id);
      if (contentBrowserFadeNew == null) {
        break missingId;
      }

      id = R.id.content_description_pager;
      TVViewPager contentDescriptionPager = ViewBindings.findChildViewById(rootView, id);
      if (contentDescriptionPager == null) {
        break missingId;
      }

      id = R.id.current_nav_item;
      AppCompatTextView currentNavItem = ViewBindings.findChildViewById(rootView, id);
      if (currentNavItem == null) {
        break missingId;
      }

      id = R.id.frame_mid_guideline;
      Guideline frameMidGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameMidGuideline == null) {
        break missingId;
      }

      id = R.id.frame_overlap_guideline;
      Guideline frameOverlapGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlapGuideline == null) {
        break missingId;
      }

      id = R.id.frame_top_nav_guideline;
      Guideline frameTopNavGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameTopNavGuideline == null) {
        break missingId;
      }

      // The root layout doubles as the main frames container.
      ConstraintLayout mainFrames = (ConstraintLayout) rootView;

      id = R.id.top_navigator;
      ConstraintLayout topNavigator = ViewBindings.findChildViewById(rootView, id);
      if (topNavigator == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentBrowserLayoutBinding((ConstraintLayout) rootView, contentBrowserFade,
          contentBrowserFadeNew, contentDescriptionPager, currentNavItem, frameMidGuideline,
          frameOverlapGuideline, frameTopNavGuideline, mainFrames, topNavigator);
    }
    // getResourceName gives the package:type/entry form, so a missing current_nav_item yields a
    // message ending in ":id/current_nav_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
