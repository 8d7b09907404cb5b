/*
 * Wraps the live category screen's layout in an object that holds direct references to its views,
 * so callers do not repeat id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind casts the root, looks up each required child by id and then calls the
 * constructor. The first child that is not found stops the lookups, and bind throws an exception
 * naming that id's resource. Each reference is final and is set once.
 */
package io.nn.lpop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;

import com.big.purple.player.R;
import com.ixsalin.iptv.android.views.LiveVerticalGridView;
import com.ixsalin.iptv.android.views.PageHeaderView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * When built by bind, rootView and browseFrame refer to the same BrowseFrameLayout object, since
 * the root itself is passed for both.
 */
public final class LiveCategoryBinding implements ViewBinding {
  @NonNull
  public final BrowseFrameLayout rootView;

  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final TextView btnExploreAll;

  @NonNull
  public final LiveVerticalGridView liveCategoryRecycler;

  @NonNull
  public final LinearLayout noArrangementLayout;

  @NonNull
  public final PageHeaderView pageHeaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar progressHorizontal;

  @NonNull
  public final TextView textNoDataFound;

  /**
   * Stores the references exactly as given, with no checks. bind supplies them only after every
   * lookup has succeeded.
   */
  public LiveCategoryBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrame, @NonNull TextView btnExploreAll,
      @NonNull LiveVerticalGridView liveCategoryRecycler,
      @NonNull LinearLayout noArrangementLayout, @NonNull PageHeaderView pageHeaderView,
      @NonNull ProgressBar progressBar, @NonNull MaterialProgressBar progressHorizontal,
      @NonNull TextView textNoDataFound) {
    this.rootView = rootView;
    this.browseFrame = browseFrame;
    this.btnExploreAll = btnExploreAll;
    this.liveCategoryRecycler = liveCategoryRecycler;
    this.noArrangementLayout = noArrangementLayout;
    this.pageHeaderView = pageHeaderView;
    this.progressBar = progressBar;
    this.progressHorizontal = progressHorizontal;
    this.textNoDataFound = textNoDataFound;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches with addView when asked. parent must therefore be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself must be a BrowseFrameLayout, or this cast throws ClassCastException before
      // any child lookup. It is reused as browseFrame rather than looked up.
      BrowseFrameLayout browseFrame = (BrowseFrameLayout) rootView;
      id = R.id.btn_explore_all;
      TextView btnExploreAll = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreAll == null) {
        // Leaves the labeled block and skips the constructor. id still holds the id whose lookup
        // just failed.
        break missingId;
      }

      id = R.id.live_category_recycler;
      LiveVerticalGridView liveCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.ll_no_arrangement;
      LinearLayout noArrangementLayout = ViewBindings.findChildViewById(rootView, id);
      if (noArrangementLayout == null) {
        break missingId;
      }

      id = R.id.page_header_view;
      PageHeaderView pageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MaterialProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView textNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataFound == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned a view.
      return new LiveCategoryBinding((BrowseFrameLayout) rootView, browseFrame, btnExploreAll,
          liveCategoryRecycler, noArrangementLayout, pageHeaderView, progressBar, progressHorizontal,
          textNoDataFound);
    }
    // getResourceName gives the "package:type/entry" form. For example, if the no-arrangement
    // layout is missing, id still holds R.id.ll_no_arrangement, and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
