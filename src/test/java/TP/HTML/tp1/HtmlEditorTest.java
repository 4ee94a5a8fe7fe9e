package TP.HTML.tp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HtmlEditorTest {
    private static final String LINK = "kdeodij0i2e0okokwdkmlsmd=";
    private tp_htmleditor ed;
    private BA ba;

    @Before
    public void setUp() {
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.main");
        ed = new tp_htmleditor();
    }

    private static java.util.List<Object> items(List list) {
        java.util.List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getSize(); i++) {
            out.add(list.Get(i));
        }
        return out;
    }

    /** A fragment without images becomes one text piece, bare tags dropped and a literal \n made a line break. */
    @Test
    public void fragmentWithoutImageIsOneTextPiece() throws Exception {
        assertEquals(java.util.List.of("Hello world\nbye"),
                items(ed._initialize(ba, "<p>Hello <strong>world</strong>\\nbye</p>", false)));
        assertEquals("<p>Hello <strong>world</strong>\\nbye</p>", ed._textall);
    }

    /** Images split the fragment: text pieces around prefixed image links, told apart and unwrapped; a line break leaves nothing. */
    @Test
    public void imagesBecomePrefixedLinksBetweenTextPieces() throws Exception {
        java.util.List<Object> out = items(ed._initialize(ba,
                "<p>Intro</p><img src=\"http://x.example/a.png\" alt=\"\" /><p>Mid<br/>End</p>", false));
        assertEquals(java.util.List.of("Intro", LINK + "http://x.example/a.png", "Mid", "End"), out);
        assertTrue(ed._istext("Intro"));
        assertFalse(ed._istext(LINK + "http://x.example/a.png"));
        assertEquals("http://x.example/a.png", ed._converttexttolink((String) out.get(1)));
    }

    /** An image's source ends at its own closing quote, double or single, wherever src stands in the tag. */
    @Test
    public void imageSourceEndsAtItsClosingQuote() throws Exception {
        assertEquals(java.util.List.of("", LINK + "http://x.example/b.png", "After", LINK + "http://x.example/c.png"),
                items(ed._generate("<img alt=\"\" src=\"http://x.example/b.png\"/>After<img src='http://x.example/c.png' />", false)));
    }

    /** Tags with attributes are cut to their own closing > or />, whatever their quotes, leaving nothing or, in wrapper mode, a space. */
    @Test
    public void removeCutsTagsWithAndWithoutWrapperMode() throws Exception {
        String html = "<span style=\"color:red\">Red</span> <a href=\"http://x.example\">link</a>";
        assertEquals(java.util.List.of("Red link"), items(ed._initialize(ba, html, false)));
        assertEquals(java.util.List.of(" Red  link"), items(ed._generate(html, true)));
        assertEquals("A\">B", ed._remove("<span x/>A\">B", "<span", false));
        assertEquals("ab", ed._remove("a<span c=\"1\">b<span c=\"1\">", "<span", false));
        assertEquals("a b", ed._remove("a <span class=x>b", "<span", false));
        assertEquals("Red <br/>x", ed._remove("<span class='r'>Red <br/>x", "<span", false));
    }

    /** A tag with no > loses only its first two characters. */
    @Test
    public void tagWithoutTerminatorLosesTwoCharacters() throws Exception {
        assertEquals("a  pan b", ed._remove("a <span b", "<span", true));
    }
}
