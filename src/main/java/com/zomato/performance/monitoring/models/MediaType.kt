/*
 * Enumerates four media kinds: image, video, audio and Lottie.
 */
package com.zomato.performance.monitoring.models

enum class MediaType {
    IMAGE, VIDEO, AUDIO, LOTTIE
}
