package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.obvelia.medical.obvelia.blog.Blog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Content and community jobs J36-J39 against the backend stand-in, from the cards that open them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static final String DEMO = "demo@obvelia.example";

    @Before
    public void host() throws Exception {
        Host.start();
    }

    // ------------------------------------------------------------------ J36

    @Test
    public void articleIsBookmarkedReadSharedAndItsLinkFollowed() {
        homeCard(home(DEMO, "demo1234"), "Articles");
        Blog blog = open(Blog.class, next(Blog.class));
        RecyclerView list = blog.findViewById(R.id.blog_container_recyclerView);
        assertTrue(Host.idleUntil(() -> find(list, "Five habits of toppers") != null));

        ImageView mark = list.getChildAt(0).findViewById(R.id.bookmark_icon);
        mark.performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark));

        clickText(list, "Five habits of toppers");
        assertTrue(Host.idleUntil(() -> blog.findViewById(R.id.blog_detail_content) != null
                && shadowOf((WebView) blog.findViewById(R.id.blog_detail_content)).getLastLoadDataWithBaseURL() != null));
        WebView page = blog.findViewById(R.id.blog_detail_content);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Toppers revise a little every day"));

        // The page's share link: the app asks the page for its share text and opens the chooser.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.shouldOverrideUrlLoading(page, "share:share");
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(match(html, "return (\"[^\"]*\");"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Five habits of toppers: "));

        // A link in the article opens the app's web page screen on it.
        String link = match(html, "href=\"(http[^\"]*)\"");
        client.shouldOverrideUrlLoading(page, link);
        assertEquals(link, next(com.obvelia.medical.obvelia.WebView.class).getStringExtra("url"));
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m.group(1);
    }
}
