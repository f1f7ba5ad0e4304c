package cn.zalnovan.serviceuser.utils;

/**
 * Turns an HTML fragment from the server into a whole page for a WebView: scaled to the device
 * width, with pictures no wider than the screen.
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;width:auto;height:auto !important;}"
                + "body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + htmltext + "</body></html>";
    }
}
