/*
 * Shared superclass of the app's activities, with nothing added to AppCompatActivity.
 */
package io.nn.neun;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
