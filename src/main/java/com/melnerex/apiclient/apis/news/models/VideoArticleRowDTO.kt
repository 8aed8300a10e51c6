/*
 * Carries one video article row from the news API and makes it Parcelable, so it can be passed
 * between Android components inside a Bundle or Intent. Equality and hashing look only at Id. The
 * parcel layout is a fixed sequence of fields. The write method and the Parcel constructor must
 * keep that sequence in the same order, with the local type field written and read last.
 */
package com.melnerex.apiclient.apis.news.models

import android.os.Parcel
import android.os.Parcelable
import com.melnerex.apiclient.apis.news.enums.VideoCategoryType

/**
 * 视频文章简要信息
 */
data class VideoArticleRowDTO(
    /**
     * ID
     */
    val Id: Long,
    /**
     * 类型
     */
    val VideoCategoryType: VideoCategoryType,
    /**
     * 标题
     */
    val Title: String?,
    /**
     * 封面地址
     */
    val CoverImg: String?,
    /**
     * 播放地址
     */
    var VideoUrl: String?,

    /**
     * 作者
     */
    val AuthorName: String?,
    /**
     * 作者头像
     */
    val AuthorHeaderImgUrl: String?,
    /**
     * 发布时间
     */
    val PublishTime: String?,
    /**
     * 发布时间文本
     */
    val PublishTimeStr: String?,
    /**
     * 获取评论总数
     */
    val CommentCount: Long,
    /**
     * 点赞的次数
     */
    val ZanCount: Long,
    /**
     * 踩一下的次数
     */
    val CaiCount: Long,
    /**
     * 播放次数
     */
    val PlayCount: Long,
    /**
     * 播放的总时长秒
     */
    val Duration: Int,
    /**
     * 时长文本
     */
    val DurationStr: String?,
    /**
     * 源地址
     */
    var SourceUrl: String?
) : Parcelable {
    /**
     * 本地列表加载专用字段，指明数据对应的列表视图层级
     */
    var type: VideoCategoryType? = null

    /**
     * Only Id is compared. Two rows with Id 42 but different titles or counts are therefore equal,
     * and a list or set lookup treats an updated row as the same item.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is VideoArticleRowDTO) {
            if (other.Id == this.Id) {
                return true
            }
        }
        return false
    }

    /**
     * Uses Id only, to match equals, so rows that are equal by Id always get the same hash code.
     */
    override fun hashCode(): Int {
        return Id.hashCode()
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, and moving one read or write
     * shifts every later value. The category is read with a hard cast, so the parcel must hold a
     * non-null value there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as VideoCategoryType,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
        // type is not a constructor parameter, so it is restored after the primary constructor
        // runs. The safe cast leaves it null when null was written. The generated copy, toString
        // and componentN members also leave it out, so a copy starts with type null.
        this.type = parcel.readSerializable() as? VideoCategoryType
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when recreating this class.
     */
    companion object CREATOR : Parcelable.Creator<VideoArticleRowDTO> {


        override fun createFromParcel(parcel: Parcel): VideoArticleRowDTO {
            return VideoArticleRowDTO(parcel)
        }


        override fun newArray(size: Int): Array<VideoArticleRowDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.Id)
        parcel.writeSerializable(this.VideoCategoryType)
        parcel.writeString(this.Title)
        parcel.writeString(this.CoverImg)
        parcel.writeString(this.VideoUrl)
        parcel.writeString(this.AuthorName)
        parcel.writeString(this.AuthorHeaderImgUrl)
        parcel.writeString(this.PublishTime)
        parcel.writeString(this.PublishTimeStr)
        parcel.writeLong(CommentCount)
        parcel.writeLong(this.ZanCount)
        parcel.writeLong(this.CaiCount)
        parcel.writeLong(this.PlayCount)
        parcel.writeInt(this.Duration)
        parcel.writeString(this.DurationStr)
        parcel.writeString(this.SourceUrl)
        parcel.writeSerializable(this.type)
    }


    override fun describeContents(): Int {
        return 0
    }
}
