package voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtevia.tts.activity.ChatActivity;

/**
 * Opens the voice assistant screen; the bundle (token, userName) becomes the screen's extras.
 */
public class VoiceLauncher {

    public void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
