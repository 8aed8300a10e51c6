// Stand-in for the Pangle ad SDK's ad manager (not served by Maven Central): the app only holds it as a
// sign that the SDK is up; it plays nothing.
package com.bytedance.sdk.openadsdk

class TTAdManager internal constructor()
