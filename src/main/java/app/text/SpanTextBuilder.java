/*
 * Collects plain text and RoundBackgroundSpan objects, then on applyTo builds a
 * SpannableStringBuilder and sets it on the TextView. The toString text of each width-zero span is
 * placed in front of the collected text, and every other span marks a range as long as its
 * toString text at an offset into the collected text. appendText and appendSegment do the same
 * thing, and spans are applied in the order they were added.
 */
package app.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpanTextBuilder {
    private StringBuffer text;
    private List<RoundBackgroundSpan> spans;
    /**
     * Running position in the built text, used only inside buildSpannedText, which resets it
     * before each pass so applyTo can be called more than once.
     */
    private int offset;

    private SpanTextBuilder() {
        text = new StringBuffer();
        spans = new ArrayList<>();
    }

    public static SpanTextBuilder create() {
        return new SpanTextBuilder();
    }

    public SpanTextBuilder appendText(CharSequence cs) {
        text.append(cs);
        return this;
    }

    public SpanTextBuilder addSpan(RoundBackgroundSpan span) {
        spans.add(span);
        return this;
    }

    public SpanTextBuilder appendSegment(CharSequence cs) {
        text.append(cs);
        return this;
    }

    public void applyTo(final TextView tv) {
        tv.setText(buildSpannedText());
    }

    // Spans at position 0 put their own text in front of the text; the others mark text at their position.
    private SpannableStringBuilder buildSpannedText() {
        SpannableStringBuilder spannedText = new SpannableStringBuilder();
        String tempText = text.toString();
        StringBuffer fullText = new StringBuffer(tempText);
        offset = 0;
        for (RoundBackgroundSpan span : spans) {
            // First pass writes each width-zero span's toString text at the front in list order,
            // so spans "A" then "BC" give the prefix "ABC" and leave offset at 3.
            if (span.getWidth() == 0) {
                int length = span.toString().length();
                fullText.insert(offset, span.toString());
                offset += length;
            }
        }
        spannedText.append(fullText);
        offset = 0;
        for (RoundBackgroundSpan span : spans) {
            if (span.getWidth() == 0) {
                int end = span.toString().length();
                // Second pass recomputes the same prefix offsets, so each width-zero span covers
                // exactly the text it inserted.
                spannedText.setSpan(span, offset, offset + end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                offset += end;
            } else if (tempText.length() > 0) {
                // A positioned span starts width characters into the collected text, shifted only
                // by the width-zero spans listed before it; with text "hello world", a width-zero
                // "VIP" first and a span of width 6 whose text is "world", start is 3+6=9 and end
                // is 14, covering "world". Empty text skips these spans, and a range past the end
                // makes setSpan throw.
                int start = offset + span.getWidth();
                int end = start + span.toString().length();
                spannedText.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannedText;
    }
}
