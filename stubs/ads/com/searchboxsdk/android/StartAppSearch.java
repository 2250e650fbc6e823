// Stand-in for the StartApp search box SDK: init does nothing.
package com.searchboxsdk.android;

import android.content.Context;

public class StartAppSearch {
	public static void init(Context context) {
	}
}
