// Stand-in for the tool's runtime: a single-line EditText raising <eventname>_enterpressed on the IME action or Enter.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        EditText edit = new EditText(context);
        edit.setSingleLine(true);
        return edit;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_enterpressed")) {
            getObject().setOnEditorActionListener((v, actionId, event) -> {
                // A hardware Enter comes as a down and an up event: only the down one raises.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    ba.raiseEvent(v, eventName + "_enterpressed");
                }
                return true;
            });
        }
    }

    public String getHint() {
        CharSequence hint = getObject().getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
