/*
 * Sizes the font of Android controls so that their measured multi-line text height fills each
 * control's height. Every fit method takes one wrapped control and steps its text size up from 1.
 * It stops at the first size whose measured height equals the control's height, or steps back one
 * size at the first size that overflows. The plain variants stop at size 1000 and the Max variants
 * at a size the caller passes, while the text and hint variants differ only in which string they
 * measure. The fit methods share no state, and the initializer only connects the object to the BA
 * runtime.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class kbchangefontbyobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table, static so that reflection loads it once and every later instance's
     * BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Called from _initialize; a second call keeps the existing ba but still runs class_globals
     * again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.kbchangefontbyobject");
            // Only the first instance fills the table; later instances hand the cached htSubs to
            // the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			
		}
        // In shell mode _class_globals is invoked directly by reflection; otherwise it is raised
        // as the class_globals event through ba. Either way it runs, and here it does nothing.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", kbchangefontbyobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Steps the font size from 1 until the measured text height equals the control height, or keeps
 * the last size that did not overflow. Example: height 100, size 14 measures 96 and size 15
 * measures 104, so the loop sets 15, sees the overflow and sets 14. If no size up to 1000 reaches
 * the height, the size is left at 1000.
 */
public String  _autofitautocompletetext(anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _aedittext) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Empty text is left alone, so the control keeps whatever size it had.
if ((_aedittext.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
// Linear search with one setTextSize and up to two measurements per step, so tall controls cost
// many iterations.
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_aedittext.setTextSize((float) (_i));
// An exact match keeps the size just set; measured heights grow in jumps, so often only the
// overflow check ends the loop.
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getText())==_aedittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getText())>_aedittext.getHeight()) { 
// Steps back to the largest size that fit; if size 1 already overflows, this sets size 0.
_aedittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
// Reached when the text is empty or no size up to the limit filled the height; the result is
// always an empty string.
return "";
}
/**
 * Same search as the text version, but it measures the hint; setTextSize sets the control's font,
 * so the typed text gets the same size.
 */
public String  _autofitautocompletehint(anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _aedittext) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Skips when the hint is empty, even if the control holds text.
if ((_aedittext.getHint()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_aedittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getHint())==_aedittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getHint())>_aedittext.getHeight()) { 
_aedittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Same search, measuring the button's label against the button's height.
 */
public String  _autofitbuttontext(anywheresoftware.b4a.objects.ButtonWrapper _button) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_button.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_button.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_button.getObject()),_button.getText())==_button.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_button.getObject()),_button.getText())>_button.getHeight()) { 
_button.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Same search for a check box; the measured height includes only its text, not the box drawn
 * beside it.
 */
public String  _autofitcheckboxtext(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_checkbox.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_checkbox.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_checkbox.getObject()),_checkbox.getText())==_checkbox.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_checkbox.getObject()),_checkbox.getText())>_checkbox.getHeight()) { 
_checkbox.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Same search for an edit field's current text, so the result changes as the user types and the
 * method is called again.
 */
public String  _autofitedittext(anywheresoftware.b4a.objects.EditTextWrapper _edittext) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_edittext.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_edittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getText())==_edittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getText())>_edittext.getHeight()) { 
_edittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Hint version for an edit field: the size is fitted to the hint, not the typed text.
 */
public String  _autofitedittexthint(anywheresoftware.b4a.objects.EditTextWrapper _edittext) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_edittext.getHint()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_edittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getHint())==_edittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getHint())>_edittext.getHeight()) { 
_edittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Same search for a label's text.
 */
public String  _autofitlabeltext(anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_label.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_label.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText())==_label.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText())>_label.getHeight()) { 
_label.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Same search for a radio button's text.
 */
public String  _autofitradiobuttontext(anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdbutton) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_rdbutton.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (1000);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_rdbutton.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_rdbutton.getObject()),_rdbutton.getText())==_rdbutton.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_rdbutton.getObject()),_rdbutton.getText())>_rdbutton.getHeight()) { 
_rdbutton.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender for the runtime, then reports every sub name as not found, so nothing is
	// dispatched through this path.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
/**
 * Like the uncapped text version, but the search stops at _sizem instead of 1000. With _sizem
 * below 1 the loop never runs and the size stays unchanged. If nothing overflows by _sizem, the
 * size ends at _sizem; for example, with _sizem 20, height 100 and size 20 measuring 90, the
 * result is size 20.
 */
public String  _autofitautocompletetextmax(anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _aedittext,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_aedittext.getText()).equals("") == false) { 
{
final int step4 = 1;
// The caller's cap replaces the fixed 1000 used by the uncapped variants.
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_aedittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getText())==_aedittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getText())>_aedittext.getHeight()) { 
_aedittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped hint version for an auto-complete field; it skips when the hint is empty.
 */
public String  _autofitautocompletehintmax(anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _aedittext,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_aedittext.getHint()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_aedittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getHint())==_aedittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_aedittext.getObject()),_aedittext.getHint())>_aedittext.getHeight()) { 
_aedittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped version for a button; the caller's limit bounds how large the label can grow.
 */
public String  _autofitbuttontextmax(anywheresoftware.b4a.objects.ButtonWrapper _button,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_button.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_button.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_button.getObject()),_button.getText())==_button.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_button.getObject()),_button.getText())>_button.getHeight()) { 
_button.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped version for a check box's text.
 */
public String  _autofitcheckboxtextmax(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_checkbox.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_checkbox.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_checkbox.getObject()),_checkbox.getText())==_checkbox.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_checkbox.getObject()),_checkbox.getText())>_checkbox.getHeight()) { 
_checkbox.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped hint version for an edit field; the hint decides the size, so longer typed text may
 * overflow.
 */
public String  _autofitedittexthintmax(anywheresoftware.b4a.objects.EditTextWrapper _edittext,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_edittext.getHint()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_edittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getHint())==_edittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getHint())>_edittext.getHeight()) { 
_edittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped version for an edit field's current text.
 */
public String  _autofitedittextmax(anywheresoftware.b4a.objects.EditTextWrapper _edittext,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_edittext.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_edittext.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getText())==_edittext.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_edittext.getObject()),_edittext.getText())>_edittext.getHeight()) { 
_edittext.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped version for a label; the size ends at the first exact fit, the size before the first
 * overflow, or _sizem.
 */
public String  _autofitlabeltextmax(anywheresoftware.b4a.objects.LabelWrapper _label,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_label.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_label.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText())==_label.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText())>_label.getHeight()) { 
_label.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Capped version for a radio button's text.
 */
public String  _autofitradiobuttontextmax(anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdbutton,int _sizem) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if ((_rdbutton.getText()).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = _sizem;
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_rdbutton.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_rdbutton.getObject()),_rdbutton.getText())==_rdbutton.getHeight()) { 
if (true) return "";
 };
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_rdbutton.getObject()),_rdbutton.getText())>_rdbutton.getHeight()) { 
_rdbutton.setTextSize((float) (_i-1));
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Run from innerInitialize; this class declares no globals to reset.
 */
public String  _class_globals() throws Exception{
return "";
}
// Empty sub; does nothing
public String  _emptysub() throws Exception{
return "";
}
// Empty sub; does nothing
public String  _blanksub() throws Exception{
return "";
}
/**
 * Connects the object to the BA runtime only; none of the fit methods reads ba or any other field.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
