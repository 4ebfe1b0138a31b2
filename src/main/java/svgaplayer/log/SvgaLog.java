package svgaplayer.log;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0003\n\u0002\b\n\b\u00c0\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u001f\u0010\u0006\u001a\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u001f\u0010\b\u001a\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0004\b\b\u0010\u0007J\u001f\u0010\t\u001a\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0004\b\t\u0010\u0007J\u001f\u0010\n\u001a\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0004\b\n\u0010\u0007J\u001f\u0010\u000b\u001a\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0004\b\u000b\u0010\u0007J\u001d\u0010\u000e\u001a\u00020\u00052\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\f\u00a2\u0006\u0004\b\u000e\u0010\u000fJ'\u0010\u0010\u001a\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\f\u00a2\u0006\u0004\b\u0010\u0010\u0011R\u0016\u0010\u0013\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\t\u0010\u0012\u00a8\u0006\u0016"},
        d2 = {"Le/u/a/m/g/c;", "", "", "tag", "msg", "Lk/t1;", "j", "(Ljava/lang/String;Ljava/lang/String;)V", "h", "a", "l", "c", "", "error", "e", "(Ljava/lang/String;Ljava/lang/Throwable;)V", "d", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", "Ljava/lang/String;", "TAG", "<init>", "()V", "com.opensource.svgaplayer"},
        mv = {1, 4, 0}
)
public final class SvgaLog {
    private static final String logTag = "SVGALog";
    public static final SvgaLog INSTANCE;

    static {
        SvgaLog author = new SvgaLog();
        INSTANCE = author;
    }

    private SvgaLog() {
        super();
    }

    public static void debugDefault(
            SvgaLog author, String tag, String msg, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = author.logTag;
        }
        author.debug(tag, msg);
    }

    public static void errorDefault(
            SvgaLog author, String tag, String msg, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = author.logTag;
        }
        author.error(tag, msg);
    }

    public static void errorWithCauseDefault(
            SvgaLog author, String tag, String msg, Throwable error, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = author.logTag;
        }
        author.errorWithCause(tag, msg, error);
    }

    public static void infoDefault(
            SvgaLog author, String tag, String msg, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = author.logTag;
        }
        author.info(tag, msg);
    }

    public static void warnDefault(
            SvgaLog author, String tag, String msg, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = author.logTag;
        }
        author.warn(tag, msg);
    }

    public static void verboseDefault(
            SvgaLog author, String tag, String msg, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tag = author.logTag;
        }
        author.verbose(tag, msg);
    }

    public final void debug(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.debug(tag, msg);
        }
    }

    public final void error(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.error(tag, msg, null);
        }
    }

    public final void errorWithCause(
            @NotNull String tag, @NotNull String msg, @NotNull Throwable error) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(error, "error");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.error(tag, msg, error);
        }
    }

    public final void errorThrowable(@NotNull String tag, @NotNull Throwable error) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(error, "error");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.error(tag, error.getMessage(), error);
        }
    }

    public final void info(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.info(tag, msg);
        }
    }

    public final void warn(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.warn(tag, msg);
        }
    }

    public final void verbose(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogManager manager = LogManager.INSTANCE;
        if (!manager.isEnabled()) {
            return;
        }
        Logger logger = manager.getLogger();
        if (logger != null) {
            logger.verbose(tag, msg);
        }
    }
}
