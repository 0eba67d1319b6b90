/*
 * Length filter that caps text at maxLength, as its superclass does, and reports each edit to an
 * optional listener. It reports the inserted chunk's end index, the length the text would reach if
 * the chunk were kept whole, and whether input was refused. The listener hears about the edit
 * before the superclass truncates it.
 */
package app.watermark;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthFilter extends InputFilter.LengthFilter {
    public FilterListener listener;
    public int maxLength;


    public MaxLengthFilter(int max) {
        super(max);
        this.maxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean isFilter = false;
        // Room left before the text reaches maxLength
        int keep = maxLength - (dest.length() - (dend - dstart));
        if(listener!=null){
            listener.onInputCount(end);
            listener.onLengthChanged(maxLength-keep+end);
        }
        if (keep <= 0 ) {
            if(listener!=null){
                listener.onInputBlocked();
                // isFilter becomes true only when a listener exists; it stops the check below from
                // reporting a second block for the same edit.
                isFilter = true;
            }
        }
        CharSequence charSequence = super.filter(source, start, end, dest, dstart, dend);
        if(charSequence!=null){
            String s = charSequence.toString();
            // A result shorter than the inserted range means the superclass truncated it. This
            // counts as blocked unless the result contains an apostrophe or the block was already
            // reported.
            if(s.length()<(end-start)&&!s.contains("'")&&!isFilter){
                if(listener!=null)listener.onInputBlocked();
            }
        }

        return charSequence;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener{
        void onInputCount(int count);
        void onLengthChanged(int len);
        void onInputBlocked();
    }
}
