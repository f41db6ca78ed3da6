/*
 * Captures a page's full HTML when a web view finishes loading, first expanding collapsed see-more
 * lists if the page has them. onPageFinished reads the outer HTML through a script, and
 * handleLoadedHtml tests that text and injects one of two scripts. Both scripts hand the HTML over
 * by calling window.AndroidInterface.sendHtml, which must already be exposed to the page or the
 * call fails inside the script. The Java callbacks passed with those scripts only null-check the
 * script's return value, so the page HTML reaches Java through sendHtml rather than through them.
 */
package app.scraper;

import com.dorvobex.imdbscrapper.web.AdvancedWebView;

import app.web.PageFinishedListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HtmlSeeMoreHandler implements PageFinishedListener {

    public final AdvancedWebView webView;

    public HtmlSeeMoreHandler(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(String url) {
        final AdvancedWebView mWebView = webView;
        // evaluateJavascript delivers the returned string JSON-encoded, so quotes arrive escaped.
        // The marker text has no characters that JSON escapes, so the substring test in
        // handleLoadedHtml still finds it.
        mWebView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", html -> handleLoadedHtml(mWebView, html));
    }

    // Expands the "see more" list before sending the page HTML, or sends it right away when there is none.
    public static void handleLoadedHtml(AdvancedWebView mWebView, String html) {
        // Throws NullPointerException on a null result before any second script is injected.
        Intrinsics.checkNotNull(html);
        // The match is case-sensitive (ignoreCase is false). Any page containing the marker class
        // takes the delayed path. That path expands the list when at least two matching buttons
        // exist, and otherwise sends the HTML at once.
        if (StringsKt.contains(html, "ipc-see-more__button",
            false)) {
            // Clicks the second full-class button, waits 5000 ms, then scrolls to and clicks any remaining
            // see-more button every 2000 ms. HTML is sent only once no such button is left, so a
            // button that never disappears keeps the loop running.
            mWebView.evaluateJavascript("\n"+
                "(function () {\n" +
                "    var elements = document.querySelectorAll(\n" +
                "        '.ipc-btn.ipc-btn--single-padding.ipc-btn--center-align-content.ipc-btn--default-height.ipc-btn--core-base.ipc-btn--theme-base.ipc-btn--button-radius.ipc-btn--on-accent2.ipc-text-button.ipc-see-more__button'\n" +
                "    );\n" +
                "    if (elements.length > 1) {\n" +
                "        elements[1].click(); // Clicks the second element\n" +
                "\n" +
                "        setTimeout(function () {\n" +
                "            function scrollToTarget() {\n" +
                "                const targetElement = document.querySelector('.ipc-see-more__button');\n" +
                "                if (targetElement) {\n" +
                "                    targetElement.scrollIntoView({ behavior: 'smooth' });\n" +
                "                    targetElement.click();\n" +
                "                    setTimeout(scrollToTarget, 2000);\n" +
                "                } else {\n" +
                "                    var htmlContent = document.documentElement.outerHTML; // Get the full HTML\n" +
                "                    window.AndroidInterface.sendHtml(htmlContent);\n" +
                "                }\n" +
                "            }\n" +
                "\n" +
                "            scrollToTarget();\n" +
                "\n" +
                "            // Uncomment if needed for additional scrolling logic\n" +
                "\n" +
                "        //    var totalHeight = document.body.scrollHeight;\n" +
                "        //    var viewHeight = window.innerHeight;\n" +
                "        //    var isScrolling = false;\n" +
                "\n" +
                "        //    function checkScroll() {\n" +
                "        //        totalHeight = document.body.scrollHeight;\n" +
                "        //        viewHeight = window.innerHeight;\n" +
                "        //        var scrollPosition = window.scrollY;\n" +
                "        //        if (scrollPosition + viewHeight < totalHeight) {\n" +
                "        //            isScrolling = true;\n" +
                "        //            window.scrollTo(0, totalHeight);\n" +
                "        //            setTimeout(checkScroll, 2000);\n" +
                "        //        } else {\n" +
                "        //            isScrolling = false;\n" +
                "        //            setTimeout(function () {\n" +
                "        //                var htmlContent = document.documentElement.outerHTML; // Get the full HTML\n" +
                "        //                window.AndroidInterface.sendHtml(htmlContent);\n" +
                "        //            }, 1000);\n" +
                "        //        }\n" +
                "        //    }\n" +
                "        //    checkScroll();\n" +
                "            \n" +
                "            // Alternative delay for sending HTML content\n" +
                "            \n" +
                "        //    setTimeout(function () {\n" +
                "        //        var htmlContent = document.documentElement.outerHTML; // Get the full HTML\n" +
                "        //        window.AndroidInterface.sendHtml(htmlContent);\n" +
                "        //    }, 5000); // Give some time to ensure scroll is complete\n" +
                "            \n" +
                "        }, 5000);\n" +
                "    } else {\n" +
                "        window.AndroidInterface.sendHtml(document.documentElement.outerHTML);\n" +
                "    }\n" +
                "})();\n" +
                "                                     ", HtmlSeeMoreHandler::logSeeMoreHtml);

        } else {
            // Without the marker the HTML is sent at once, with no clicks and no delays.
            mWebView.evaluateJavascript("\n" +
                "                    (function() {\n" +
                "                            var htmlContent = document.documentElement.outerHTML;\n" +
                "                            window.AndroidInterface.sendHtml(htmlContent);\n" +
                "                    })();\n" +
                "                    ", HtmlSeeMoreHandler::logPlainHtml);
        }
    }

    /**
     * Receives the see-more script's completion value, which is not the page HTML, and only
     * asserts that it is non-null.
     */
    public static void logSeeMoreHtml(String html) {
        Intrinsics.checkNotNull(html);
    }

    /**
     * Same check for the plain script's completion value.
     */
    public static void logPlainHtml(String html) {
        Intrinsics.checkNotNull(html);
    }
}
