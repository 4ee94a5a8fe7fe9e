// Stand-in for the tool's runtime: an AutoCompleteTextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
    @Override
    protected AutoCompleteTextView createView(Context context) {
        AutoCompleteTextView edit = new AutoCompleteTextView(context);
        edit.setSingleLine(true);
        return edit;
    }

    public String getHint() {
        CharSequence hint = getObject().getHint();
        return hint == null ? "" : hint.toString();
    }
}
