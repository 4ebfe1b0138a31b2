package stubserver;

/** Thrown by an endpoint to answer with a code other than 0 and the server's message. */
class Reply extends RuntimeException {
    final int code;

    Reply(int code, String info) {
        super(info);
        this.code = code;
    }
}
