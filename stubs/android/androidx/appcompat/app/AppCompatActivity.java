// Stand-in for the type androidx.appcompat.app.AppCompatActivity, which EasyPermissions 3.0.0 tests its host
// against ("host instanceof AppCompatActivity") before asking for permissions. The app is built on the support
// library and has no AndroidX AppCompat; with this type present no host is one, so EasyPermissions asks through
// its plain-Activity helper.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
