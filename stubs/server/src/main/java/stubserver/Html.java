package stubserver;

/** What an endpoint returns for a web page that the app shows in a WebView: sent as text/html, not in the JSON envelope. */
class Html {
    final String text;

    Html(String text) {
        this.text = text;
    }
}
