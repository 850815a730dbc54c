/*
 * An empty launcher activity that adds nothing to Activity.
 */
package com.dorvavan.docbaonet;

import android.app.Activity;

public class MainActivity extends Activity {
}
