// Stand-in for Fresco's ImagePerfNotifier (Fresco is not taken: it repeats the repo's com/facebook
// class names); a type only, no member is called.
package com.facebook.fresco.ui.common

interface ImagePerfNotifier
