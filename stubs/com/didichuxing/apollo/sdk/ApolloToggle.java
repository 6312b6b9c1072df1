// Stand-in for the remote toggle SDK: the toggle type that toggle listeners receive.
package com.didichuxing.apollo.sdk;

public interface ApolloToggle extends IToggle {
}
