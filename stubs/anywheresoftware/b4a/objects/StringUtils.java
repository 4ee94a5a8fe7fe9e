// Stand-in for the tool's runtime: URL encoding and the height a text takes in a TextView.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }

    /** The height of the text laid out at the view's paint and inner width, paddings included. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getWidth();
        if (width == 0 && view.getLayoutParams() != null) {
            width = view.getLayoutParams().width;
        }
        width = Math.max(0, width - view.getPaddingLeft() - view.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
        return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
