// Stand-in for Facebook Audience Network SDK: com.facebook.ads.internal.api.AudienceNetworkActivityApi, the interface the
// SDK's activity hands its lifecycle calls to. Plain declaration (PROJECT.md convention 3): only the members implemented.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface AudienceNetworkActivityApi {
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onConfigurationChanged(Configuration newConfig);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onBackPressed();
    boolean onTouchEvent(MotionEvent event);
    void finish(int resultCode);
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
