// Stand-in for the XSW task SDK's configuration (not served by Maven Central): nothing reads it, since no
// task server is reached.
package com.flashgame.xswsdk

class XswConfig(appId: String, appSecret: String)
