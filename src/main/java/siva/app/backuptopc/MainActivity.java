package siva.app.backuptopc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import siva.app.backuptopc.ui.activities.B2PC;
import siva.app.backuptopc.ui.activities.Intro;
import unnamed.Prefs;

/** The launcher: the intro on the first start, the main screen after that. */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Prefs.Companion.getBoolean(this, "intro_shown", false)) {
            B2PC.Companion.start(this);
        } else {
            Intro.Companion.start(this);
        }
        finish();
    }
}
