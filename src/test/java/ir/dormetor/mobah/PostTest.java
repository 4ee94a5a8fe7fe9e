/*
 * Drives the app through Host against the stub news site and checks what postshow builds. A post
 * is opened either by clicking its row in the home feed or by setting main's three static fields
 * and launching postshow directly. Assertions read the children of the scroll panel by position: 0
 * thumbnail, 1 title, then content pieces, author, date and comments. Each test gets a new Host,
 * which resets the app's statics and starts a fresh site, so a sign-in or a stored comment never
 * reaches another test. The qualifiers give a 360x640 dp screen at xhdpi, so pixel sizes asserted
 * below are fixed.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostTest {
    private final Host host;

    public PostTest() throws Exception {
        // JUnit builds a new instance for every test method, so this runs once per test.
        host = new Host();
    }

    /**
     * Looks in each top-level feed child for a view tagged with the post id; findViewWithTag also
     * checks the child itself. The match is clicked, which settles the looper, and postshow must
     * then be in front.
     */
    private postshow row(String id) throws Exception {
        ViewGroup feed = (ViewGroup) host.current(indexmory.class)._scrollview2.getPanel().getObject();
        for (int i = 0; i < feed.getChildCount(); i++) {
            View panel8 = feed.getChildAt(i).findViewWithTag(id);
            if (panel8 != null) {
                host.click(panel8);
                return host.current(postshow.class);
            }
        }
        throw new AssertionError("no row for post " + id);
    }

    /**
     * Sets the same three statics that a feed click leaves behind (showsPostFromHomeFeed checks
     * two of them), then launches postshow with no extras.
     */
    private postshow open(String type, String id, String slug) throws Exception {
        main._typeposttypepage = type;
        main._idposttosend = id;
        main._nameslug = slug;
        host.launch(new Intent(Host.app(), postshow.class));
        return host.current(postshow.class);
    }

    private static View child(postshow p, int i) {
        // Children of the scroll view's inner panel, in the order they were added.
        return ((ViewGroup) p._scrollview3.getPanel().getObject()).getChildAt(i);
    }

    private static String text(postshow p, int i) {
        return ((TextView) child(p, i)).getText().toString().trim();
    }

    /**
     * Width must be PerXToCurrent(px) + w. A negative py means square (height equals width);
     * otherwise height is PerYToCurrent(py) + h. On a 720 px wide activity, thumb(p, 10, 300, -1,
     * 0) expects 72 + 300 = 372 for both sides. The bitmap must have been scaled to exactly the
     * view's size.
     */
    private static void thumb(postshow p, float px, int w, float py, int h) {
        View thumb = child(p, 0);
        assertEquals(Common.PerXToCurrent(px, p.activityBA) + w, thumb.getWidth());
        assertEquals(py < 0 ? thumb.getWidth() : Common.PerYToCurrent(py, p.activityBA) + h, thumb.getHeight());
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) ((ImageView) thumb).getDrawable()).getBitmap();
        assertEquals(thumb.getWidth() + "x" + thumb.getHeight(), image.getWidth() + "x" + image.getHeight());
    }

    private void signIn(String user, String password) throws Exception {
        login l = host.current(login.class);
        l._edittext1.setText(user);
        l._edittext2.setText(password);
        java.util.ArrayList<View> button = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given string. The first
        // match is clicked, and click settles the looper.
        l.getWindow().getDecorView().findViewsWithText(button, "ورود", View.FIND_VIEWS_WITH_TEXT);
        host.click(button.get(0));
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String userLogin() {
        // Row id 1 holds the signed-in user. Columns 1 to 3 are joined with "|", so "||" means the
        // row is there with all three empty.
        android.database.Cursor c = main._sql1.ExecQuery("SELECT * FROM UserLogin WHERE id = 1");
        c.moveToFirst();
        return c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3);
    }

    /** A feed row opens the post: picture, title, content split into text and images, author, date, web view, comments. */
    @Test
    public void showsPostFromHomeFeed() throws Exception {
        host.startApp();
        // Opening post 18 from the feed must also set the id and slug statics the row carries.
        postshow p = row("18");
        assertEquals("18", main._idposttosend);
        assertEquals("led-flasher", main._nameslug);
        // Post 18 has a square thumbnail: 10 percent of the width plus 300 on each side.
        thumb(p, 10, 300, -1, 0);
        assertEquals("آموزش ساخت مدار چشمک زن", text(p, 1));
        assertEquals("در این آموزش یک مدار چشمک زن ساده با آی سی 555 می سازیم.", text(p, 2));
        // Child 3 is the image split out of the post content, between two text pieces.
        assertNotNull(((ImageView) child(p, 3)).getDrawable());
        assertEquals("قطعات: یک آی سی 555، دو مقاومت، یک خازن و یک LED.", text(p, 4));
        assertEquals("توسط محمدی", text(p, 5));
        assertEquals("2024-05-18 10:15:00", text(p, 6));
        // The web view's HTML comes from the last loadDataWithBaseURL call and must carry the
        // font, the size and the resized img tag.
        String html = shadowOf((WebView) p._webviewp1.getObject()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("btitr.ttf") && html.contains("font-size: 14pt")
                && html.contains("<img width='300' height='225' src=\"http://www.news.example/wordpress/img-1.png\""));
        // Child 8 is the stored comment: author, text and date, in drawing order.
        assertEquals(List.of("reader", "خیلی مفید بود، ممنون.", "2024-05-18 12:00:00"), Host.texts(child(p, 8)));
    }

    /** Pages, products and each thumbnail orientation show as their type says; an unknown type, an unreadable answer or a dead network does not. */
    @Test
    public void showsPagesProductsAndOrientations() throws Exception {
        host.startApp();
        // A page is opened by slug with an empty id; the slug is passed percent-encoded exactly as
        // given.
        postshow p = open("page", "", "%d8%a7%d8%b7%d9%84%d8%a7%d8%b9%db%8c%d9%87");
        // A page has no thumbnail, so child 0 is hidden rather than removed, and the title stays
        // at index 1.
        assertEquals(View.GONE, child(p, 0).getVisibility());
        assertEquals("اطلاعیه", text(p, 1));
        assertEquals("دفتر پشتیبانی روزهای جمعه تعطیل است.\nپرسش های خود را از طریق ایمیل بفرستید.", text(p, 2));
        p = open("product", "", "arduino-kit");
        assertEquals("پک آموزشی آردوینو", text(p, 1));
        thumb(p, 10, 300, -1, 0);
        // Post 15 is portrait (3 percent plus 225 wide, 3 percent plus 300 high) and post 17 is
        // landscape (10 percent plus 300 by 10 percent plus 225).
        thumb(open("post", "15", ""), 3, 225, 3, 300);
        thumb(open("post", "17", ""), 10, 300, 10, 225);
        // The attachment type is not shown; only the dialog message is checked.
        open("attachment", "11", "");
        assertEquals("نمایش این مطلب مقدور نمی باشد.", message());
        // From here every plain-http request gets this body, so post 18 comes back unreadable and
        // the panel stays empty.
        Host.siteAnswers("<html></html>");
        assertEquals(0, ((ViewGroup) open("post", "18", "")._scrollview3.getPanel().getObject()).getChildCount());
        // The proxy now points at a closed port, so the request fails as with no network.
        Host.siteUp(false);
        main._typeposttypepage = "post";
        // A direct launch is used here because open would also replace the id and slug.
        host.launch(new Intent(Host.app(), postshow.class));
        assertEquals("اتصال اینترنت شما قطع می باشد", ShadowToast.getTextOfLatestToast());
        // The no-internet activity must be in front after the toast.
        host.current(nointernet.class);
    }

    /** The drawer's label13 loads the about page through NameEtelaeie. */
    @Test
    public void drawerOpensAboutPage() throws Exception {
        host.startApp();
        host.click(host.current(indexmory.class)._label13.getObject());
        assertEquals("اطلاعیه", text(host.current(postshow.class), 1));
        // The page-type line must appear exactly twice under the B4A log tag during this flow.
        assertEquals(2, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals(" نوع تونمایش :page")).count());
    }

    /** A signed-out comment sends the user to sign in; once signed in an empty comment is refused and a real one is posted and shown. */
    @Test
    public void commentNeedsSignInThenPosts() throws Exception {
        host.startApp();
        // Pressing the comment button while signed out shows a dialog and a toast, and leads to
        // the login activity that signIn expects in front.
        host.click(row("17")._button1.getObject());
        assertEquals("شما وارد حساب کاربری خود نشده اید . ", message());
        assertEquals("لطفا بعد از وارد به حساب کاربری دوباره تلاش کنید . ", ShadowToast.getTextOfLatestToast());
        signIn("reader", "reader123");
        // A successful sign-in stores user name, email and display name in row 1.
        assertEquals("reader|reader@mail.example|سارا احمدی", userLogin());
        assertEquals(" خوش آمدید سارا احمدی", ShadowToast.getTextOfLatestToast());
        // The home drawer's label10 now shows the display name.
        assertEquals("سارا احمدی", host.current(indexmory.class)._label10.getText());
        postshow p = row("17");
        // An empty comment is refused with a toast, and nothing is sent.
        host.click(p._button1.getObject());
        assertEquals("متن را وارد کنید", ShadowToast.getTextOfLatestToast());
        p._edittext1.setText("مطلب خوبی بود");
        // Submitting from the keyboard does not go through Host.click, so settle is called by hand
        // to let the post request finish.
        p._edittext1.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle();
        assertEquals("نظر شما ارسال شد", ShadowToast.getTextOfLatestToast());
        assertEquals("نظر شما بعد از تایید مدیر سایت , به نمایش در خواهد آمد .", message());
        // The new comment is added to the post's views straight away, author first.
        assertTrue(Host.texts(p._scrollview3.getObject()).containsAll(List.of("reader", "مطلب خوبی بود")));
    }

    /** Sign-in with an empty field, a wrong password or no network shows a toast and stores nothing. */
    @Test
    public void loginErrorsStoreNothing() throws Exception {
        host.startApp();
        // Launching login directly puts it above the home activity.
        host.launch(new Intent(Host.app(), login.class));
        // An empty password is caught before any request is sent.
        signIn("reader", "");
        assertEquals("نام کاربری و رمز عبور را وارد کنید", ShadowToast.getTextOfLatestToast());
        signIn("reader", "wrong");
        assertEquals("نام کاربری یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        // With the network down the app stays on login, and the stored row remains empty.
        Host.siteUp(false);
        signIn("reader", "reader123");
        assertEquals("اتصال اینترنت شما قطع می باشد", ShadowToast.getTextOfLatestToast());
        host.current(login.class);
        assertEquals("||", userLogin());
    }

    /** The top bar shares the post, goes home or to search; a link in the post opens the browser. */
    @Test
    public void shareHomeSearchAndLinks() throws Exception {
        host.startApp();
        postshow p = row("18");
        // The share icon starts a chooser that no app activity answers, so Host records it in
        // external.
        host.click(p._imageview3.getObject());
        Intent share = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String sent = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title on its first line and the post's short link on its last.
        assertTrue(sent, sent.startsWith("آموزش ساخت مدار چشمک زن\n") && sent.endsWith("\nhttp://www.news.example/?p=18"));
        WebView web = (WebView) p._webviewp1.getObject();
        // shouldOverrideUrlLoading returns false, yet the app still starts a view intent for the
        // link; settle collects that intent.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.org/a"));
        host.settle();
        Intent link = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.example.org/a", link.getDataString());
        // imageview1 returns to the home feed, and a second post's imageview4 opens search.
        host.click(p._imageview1.getObject());
        host.click(row("18")._imageview4.getObject());
        host.current(searchwp.class);
    }
}
