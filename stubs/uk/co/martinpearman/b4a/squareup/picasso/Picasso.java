// Stand-in for the Picasso wrapper library: hands on to the real com.squareup.picasso.Picasso.
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
    public void Initialize(BA ba) {
        setObject(com.squareup.picasso.Picasso.with(ba.context.getApplicationContext()));
    }

    public RequestCreator LoadUrl(String url) {
        return AbsObjectWrapper.ConvertToWrapper(new RequestCreator(), getObject().load(url));
    }
}
