// Stand-in for the remote toggle SDK: the toggle type under its obfuscated name.
package com.didichuxing.apollo.sdk;

public interface hundredseventysevengrhoun extends IToggle {
}
