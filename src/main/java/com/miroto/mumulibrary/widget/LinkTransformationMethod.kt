/*
 * A TextView applies this transformation to its text before display. It copies the text and swaps
 * each URLSpan for a ClickableSpan over the same range that passes that span's URL to the
 * callback. The characters stay as they are.
 */
package com.miroto.mumulibrary.widget

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Turns the links of a text into clickable spans that hand their URL to [onLinkClick] instead of
 * opening it.
 */
class LinkTransformationMethod(private val onLinkClick: (String) -> Unit) : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        // A plain string carries no URLSpans, so it is shown unchanged.
        if (source !is Spanned) return source
        // Works on a copy, so the view's own text keeps its URLSpans and the transformation can be
        // applied again.
        val text = SpannableString(source)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            val url = span.url
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /**
     * Focus does not affect the transformed text, so nothing happens here.
     */
    override fun onFocusChanged(
        view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
    }
}
