// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt): the init configuration.
package com.qumeng.advlib.core;

import android.content.Context;

public class QMConfig {
    public final Context context;
    public final QMCustomControl customControl;

    QMConfig(Context context, QMCustomControl customControl) {
        this.context = context;
        this.customControl = customControl;
    }

    public static class Builder {
        private QMCustomControl customControl;

        public Builder customControl(QMCustomControl customControl) {
            this.customControl = customControl;
            return this;
        }

        public QMConfig build(Context context) {
            return new QMConfig(context, customControl);
        }
    }
}
