// Stand-in for the Picasso wrapper library: one image request of the real Picasso.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestCreator extends AbsObjectWrapper<com.squareup.picasso.RequestCreator> {
    /** A size of 0 or less (a view not sized yet) leaves the image at its own size. */
    public RequestCreator Resize(int width, int height) {
        if (width > 0 && height > 0) {
            getObject().resize(width, height);
        }
        return this;
    }

    public void IntoImageView(ImageView view) {
        getObject().into(view);
    }
}
