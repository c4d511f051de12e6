package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData

/** The type Gson reads the payload of an "image" [Media] into. */
class ImageMediaType : TypeToken<ImageData>()

/** The type Gson reads the payload of a "video" [Media] into. */
class VideoMediaType : TypeToken<NetworkVideoData>()

/** The type Gson reads the payload of an "audio" [Media] into. */
class AudioMediaType : TypeToken<AudioMediaData>()

/** The type Gson reads the payload of a "lottie" [Media] into. */
class LottieMediaType : TypeToken<AnimationData>()
