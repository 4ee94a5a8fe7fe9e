/*
 * Lets a TextView scroll its text by attaching a new ScrollingMovementMethod, replacing any
 * movement method it had.
 */
package Assistant.Scroll;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

@BA.Author("Example Author")
@BA.ShortName("Assistant_Scroll")
@BA.Version(1f)
public class Assistant_Scroll {
	
	public void scroll(TextView lbl) {
		lbl.setMovementMethod(new ScrollingMovementMethod());
	}
	
	
}
