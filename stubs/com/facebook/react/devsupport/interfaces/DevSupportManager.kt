// Stand-in for React Native's DevSupportManager (RN engine stand-in); a type only.
package com.facebook.react.devsupport.interfaces

interface DevSupportManager
