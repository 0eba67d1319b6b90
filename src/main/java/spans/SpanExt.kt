package spans

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Span helpers for texts with inline links: a span is laid over the first place the target text
 * occurs (nothing happens when it does not occur).
 */
fun SpannableString.setClickSpan(target: String, span: ClickableSpan) {
    val start = indexOf(target)
    if (start >= 0) setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setColorSpan(target: String, @ColorInt color: Int) {
    val start = indexOf(target)
    if (start >= 0) setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Lets the click spans of the text react to taps (and no grey box shows on the tapped link). */
fun TextView.enableSpanClick() {
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
