// Stand-in for React Native's ReactSurface (RN engine stand-in); a type only.
package com.facebook.react.interfaces.fabric

interface ReactSurface
