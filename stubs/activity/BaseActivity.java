// Stand-in for androidx.activity.ComponentActivity under an invented name.
package activity;

import androidx.activity.ComponentActivity;

public class BaseActivity extends ComponentActivity {
}
