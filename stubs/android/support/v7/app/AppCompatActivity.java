/*
 * Replacement for the old support library's AppCompatActivity, the base of the served grantor 2.5
 * AAR's PermissionActivity: it is AndroidX's AppCompatActivity, as Jetifier would have made it.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
