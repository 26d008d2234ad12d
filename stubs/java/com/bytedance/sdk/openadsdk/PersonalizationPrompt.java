// Stand-in for the Pangle (bytedance) ad SDK's PersonalizationPrompt, which no registry serves:
// the "why am I seeing this ad" entry of the dislike info. The app only carries it along.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
