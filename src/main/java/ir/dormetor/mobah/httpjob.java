package ir.dormetor.mobah;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request and its outcome. _initialize names the job and the module whose jobdone(job) is
 * raised when the request ends; _poststring / _download hand it to httputils2service.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.dormetor.mobah.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
/** The body of a POST; null for a GET (_download). */
public String _postdata = null;
/** The response body, set by httputils2service on the main thread just before jobdone. */
public String _response = "";

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_url = "";
_postdata = null;
_response = "";
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
_postdata = null;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
/**
 * _target is the module to raise jobdone on: the callers pass X.getObject().
 */
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_url = _link;
_postdata = _text;
httputils2service._submitjob(this);
return "";
}
}
