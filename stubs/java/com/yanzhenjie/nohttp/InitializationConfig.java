// Stand-in for NoHttp's InitializationConfig (com.yanzhenjie.nohttp), written for this project:
// holds the network executor that NoHttp.initialize installs (this stand-in keeps no cache or
// cookies, so it needs nothing else from the context).
package com.yanzhenjie.nohttp;

import android.content.Context;

public class InitializationConfig {
    final NetworkExecutor networkExecutor;

    private InitializationConfig(NetworkExecutor executor) {
        networkExecutor = executor != null ? executor : new OkHttpNetworkExecutor();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NetworkExecutor networkExecutor;

        public Builder networkExecutor(NetworkExecutor executor) {
            this.networkExecutor = executor;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(networkExecutor);
        }
    }
}
