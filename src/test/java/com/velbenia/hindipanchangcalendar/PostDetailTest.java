/*
 * Checks that the post detail screen shows the title from its launching intent, shows only the
 * text blocks whose extras are not empty, hides an image whose extra is empty, and finishes when
 * back is tapped.
 */
package com.velbenia.hindipanchangcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.activities.Post_detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Test
    public void showsTheTitleAndTheFilledBlocksAndBackFinishes() {
        // title2 and title4 are empty strings, so blocks 2 and 4 are expected GONE, while blocks
        // 1, 3 and 5 show their text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Post_detail.class)
                .putExtra("Title_name", "एकादशी").putExtra("title1", "पहला").putExtra("title2", "")
                .putExtra("title3", "तीसरा").putExtra("title4", "").putExtra("title5", "पाँचवाँ");
        for (int i = 1; i <= 5; i++) {
            // Every image extra is empty, so image1 is expected to be hidden.
            intent.putExtra("image" + i, "");
        }
        Post_detail post = Robolectric.buildActivity(Post_detail.class, intent).setup().get();
        assertEquals("एकादशी", ((TextView) post.findViewById(R.id.post_title)).getText().toString());
        int[] blocks = {R.id.textDis1, R.id.textDis2, R.id.textDis3, R.id.textDis4, R.id.textDis5};
        // A null entry marks a block expected GONE; for those blocks only the visibility is
        // checked.
        String[] texts = {"पहला", null, "तीसरा", null, "पाँचवाँ"};
        for (int i = 0; i < 5; i++) {
            View block = post.findViewById(blocks[i]);
            assertEquals(texts[i] == null ? View.GONE : View.VISIBLE, block.getVisibility());
            if (texts[i] != null) {
                assertEquals(texts[i], ((TextView) block).getText().toString());
            }
        }
        assertEquals(View.GONE, post.findViewById(R.id.image1).getVisibility());

        // Tapping back must leave the activity finishing.
        post.findViewById(R.id.back).performClick();
        assertTrue(post.isFinishing());
    }
}
