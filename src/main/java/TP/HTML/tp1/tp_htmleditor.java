package TP.HTML.tp1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Turns an HTML fragment into an ordered list of text pieces and prefixed image sources.
 */
public class tp_htmleditor extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is created once per instance; the sub table is loaded by the first instance
            // and then shared by all.
            ba = new BA(_ba, this, htSubs, "TP.HTML.tp1.tp_htmleditor");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", tp_htmleditor.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _textall = "";

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Only records the sender; every sub name returns SubNotFound.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public String  _class_globals() throws Exception{
_textall = "";
return "";
}
public String  _converttexttolink(String _text) throws Exception{
// Strips the link prefix that _generate puts before image sources.
if (true) return _text.replace("kdeodij0i2e0okokwdkmlsmd=","");
return "";
}
public anywheresoftware.b4a.objects.collections.List  _generate(String _rawhtml,boolean _removewrapermode) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
String _html = "";
String[] _allmatches = null;
String _quote = "";
String _colurl = "";
_result = new anywheresoftware.b4a.objects.collections.List();
_html = "";
_result.Initialize();
_html = _rawhtml.replace("<p>","").replace("<em>","").replace("</em>","").replace("</li>","").replace("<li>","").replace("</ul>","").replace("<ul>","").replace("</a>","").replace("</strong>","").replace("<strong>","").replace("<strong>","").replace("</p>","").replace("</span>","");
// Tags that carry attributes are removed here, after the bare tags above are gone.
_html = _remove(_remove(_remove(_remove(_remove(_html,"<span",_removewrapermode),"<ul style",_removewrapermode),"<ul style",_removewrapermode),"<a href",_removewrapermode),"<li style",_removewrapermode);
// Surround image tags with a marker so text and images can be split apart
_html = _html.replace("<img","ofmeowmfwoefmporj43024-r23kreo0pdkferwofj309r423i-0rfekwokefd"+"<img");
// Every "/>" also gets a marker after it, so any self-closing tag, not only an image, ends a
// piece.
_html = _html.replace("/>","/>"+"ofmeowmfwoefmporj43024-r23kreo0pdkferwofj309r423i-0rfekwokefd");
// Turns a literal backslash-n pair into CRLF.
_html = _html.replace("\\n",anywheresoftware.b4a.keywords.Common.CRLF);
// Without any marker the whole cleaned string becomes a single text item.
if (_html.indexOf("ofmeowmfwoefmporj43024-r23kreo0pdkferwofj309r423i-0rfekwokefd")!=-1) { 
_allmatches = anywheresoftware.b4a.keywords.Common.Regex.Split("ofmeowmfwoefmporj43024-r23kreo0pdkferwofj309r423i-0rfekwokefd",_html);
{
final int step20 = 1;
final int limit20 = (int) (_allmatches.length-1);
for (int i = (int) (0); (step20 > 0 && i <= limit20) || (step20 < 0 && i >= limit20); i += step20) {
if (_allmatches[i].startsWith("<img")) { 
// _quote is the quote character, double or single, that opens the src value.
_quote = _allmatches[i].substring(_allmatches[i].indexOf("src=")+(int) (4),_allmatches[i].indexOf("src=")+(int) (5));
// Skips "src=" and the opening quote, 5 characters in all.
_colurl = _allmatches[i].substring(_allmatches[i].indexOf("src=")+(int) (5));
// Cuts at the quote that closes the value, wherever the attribute stands in the tag.
_colurl = _colurl.substring((int) (0),_colurl.indexOf(_quote));
// Image sources are tagged with the link prefix
_result.Add((Object)("kdeodij0i2e0okokwdkmlsmd="+_colurl));
 }else {
// Text pieces lose the self-closing tag that ended them, such as a line break.
_result.Add((Object)(_allmatches[i].replaceAll("<[^<]*/>$","").replace("/>","")));
 };
 }
};
 }else {
_result.Add((Object)(_html.replace("/>","")));
 };
if (true) return _result;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _initialize(anywheresoftware.b4a.BA _ba,String _html,boolean _removewrapermode) throws Exception{
innerInitialize(_ba);
// Keeps the raw input in _textall and returns the split list directly.
_textall = _html;
if (true) return _generate(_html,_removewrapermode);
return null;
}
public boolean  _istext(String _text) throws Exception{
// Items carrying the link prefix are image sources; everything else counts as text.
if (_text.startsWith("kdeodij0i2e0okokwdkmlsmd=")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public String  _remove(String _source,String _tag,boolean _removewrapermode) throws Exception{
String _fromtag = "";
int _cutend = 0;
String _cut = "";
while (_source.indexOf(_tag)!=-1) {
_fromtag = _source.substring(_source.indexOf(_tag));
_cutend = 0;
// Cut the tag up to its own closing > or />, whatever quotes its attributes have; for a plain >,
// _cutend is the index of the character before it.
if (_fromtag.indexOf(">")!=-1 && _fromtag.indexOf("/>")!=-1) { 
if (_fromtag.indexOf(">")<_fromtag.indexOf("/>")) { 
_cutend = _fromtag.indexOf(">")-(int) (1);
 }else {
_cutend = _fromtag.indexOf("/>");
 };
 }else if(_fromtag.indexOf(">")!=-1) { 
_cutend = _fromtag.indexOf(">")-(int) (1);
 }else if(_fromtag.indexOf("/>")!=-1) { 
_cutend = _fromtag.indexOf("/>");
 };
// With neither terminator found, _cutend stays 0 and only the first two characters of the tag are
// cut.
_cut = _fromtag.substring((int) (0),_cutend+(int) (2));
if (_removewrapermode==anywheresoftware.b4a.keywords.Common.False) { 
// replace drops every identical copy of the cut tag in one pass; wrapper mode leaves a space in
// its place instead.
_source = _source.replace(_cut,"");
 }else {
_source = _source.replace(_cut," ");
 };
 }
;
if (true) return _source;
return "";
}
}
