/*
 * Lets the user type feedback and share it through the system send chooser. The text is trimmed,
 * and blank text only shows a message.
 */
package dev.galrolor.gts2_watchface;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A text field and a send button that hands the text to a send intent; empty text is refused.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText feedbackText = findViewById(R.id.feedbackText);
        findViewById(R.id.sendFeedback).setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty.
            String text = feedbackText.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lets the user pick any app that takes plain text, titled with the
            // feedback menu string.
            startActivity(Intent.createChooser(send, getString(R.string.menu_feedback)));
        });
    }
}
