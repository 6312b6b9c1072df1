package com.peltelin.driver.order_serving.modifydestination;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.modifydestination.widget.ModifyDestinationCardItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModifyDestinationCardItemViewTest {

    @Test
    public void cardShowsTitleAndHighlightedContentOrHidesTheEmptyContentRow() {
        Application app = RuntimeEnvironment.getApplication();
        // The braces mark the highlighted part and are removed from the shown text.
        ModifyDestinationCardItemView card = new ModifyDestinationCardItemView(app, null, 0,
                "New destination", "Go to {North Station}", android.R.drawable.ic_menu_mylocation);
        assertEquals("New destination",
                ((TextView) card.findViewById(R.id.modify_destination_card_item_title_tv)).getText().toString());
        TextView content = card.findViewById(R.id.modify_destination_card_item_content_tv);
        assertEquals("Go to North Station", content.getText().toString());
        Spanned spanned = (Spanned) content.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        // Exactly one colour span, covering only the words that were inside the braces.
        assertEquals(1, spans.length);
        assertEquals("North Station", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        assertEquals(0xFFFA6528, spans[0].getForegroundColor());
        assertEquals(View.VISIBLE, card.findViewById(R.id.modify_destination_card_item_content_layout).getVisibility());

        // With null content and icon 0, the content row is hidden rather than shown empty.
        ModifyDestinationCardItemView bare = new ModifyDestinationCardItemView(app, null, 0, "Title", null, 0);
        assertEquals(View.GONE, bare.findViewById(R.id.modify_destination_card_item_content_layout).getVisibility());
    }
}
