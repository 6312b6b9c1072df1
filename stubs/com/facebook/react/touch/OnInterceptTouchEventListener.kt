// Stand-in for React Native's OnInterceptTouchEventListener (engine stand-in); a type only, no
// member is called.
package com.facebook.react.touch

interface OnInterceptTouchEventListener
