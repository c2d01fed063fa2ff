/*
 * Maps the detail reply for one movie and defines a page type for its media viewer. The reply part
 * nests under data: text fields, one int flag, and three lists of actors, trailers and stills.
 * PhotoBean stands apart from the reply. It pairs an image with a URL so that trailers and stills
 * can share one page type, and it is Parcelable so pages can travel in an Intent or Bundle.
 */
package com.evladex.ruixiang.homePage.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Detail of one movie.
 */
public class MovieDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String name;
        private String englishName;
        private String showver;
        /**
         * An int rather than a boolean, so a missing key reads as 0.
         */
        private int showimax;
        private String category;
        private String source;
        /**
         * Kept as text, so it is shown as sent with no unit conversion.
         */
        private String duration;
        private String pubDesc;
        private String drama;
        /**
         * Each of the three lists stays null when its key is missing, so check before iterating.
         */
        private List<YyBean> yy;
        private List<VideosBean> videos;
        /**
         * Stills carry two links each; see PhotosBean.
         */
        private List<PhotosBean> photos;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getShowver() {
            return showver;
        }

        public void setShowver(String showver) {
            this.showver = showver;
        }

        public int getShowimax() {
            return showimax;
        }

        public void setShowimax(int showimax) {
            this.showimax = showimax;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPubDesc() {
            return pubDesc;
        }

        public void setPubDesc(String pubDesc) {
            this.pubDesc = pubDesc;
        }

        public String getDrama() {
            return drama;
        }

        public void setDrama(String drama) {
            this.drama = drama;
        }

        public List<YyBean> getYy() {
            return yy;
        }

        public void setYy(List<YyBean> yy) {
            this.yy = yy;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        /**
         * One actor.
         */
        public static class YyBean {

            private String name;
            private String enName;
            private String description;
            private String avatar;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * A trailer: cover image and video URL.
         */
        public static class VideosBean {

            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A still: thumbnail link and original link (key spelled olonk by the server).
         */
        public static class PhotosBean {

            private String tlink;
            /**
             * The JSON mapper matches this field by name, so renaming it would leave the value
             * unfilled.
             */
            private String olonk;

            public String getTlink() {
                return tlink;
            }

            public void setTlink(String tlink) {
                this.tlink = tlink;
            }

            public String getOlonk() {
                return olonk;
            }

            public void setOlonk(String olonk) {
                this.olonk = olonk;
            }
        }
    }

    /**
     * One page of the image and video viewer; a url ending in mp4 is played as a video.
     */
    public static class PhotoBean implements Parcelable {

        private String img;
        private String url;

        /**
         * Builds a viewer page in code, for example from a trailer's cover image and video URL.
         */
        public PhotoBean(String img, String url) {
            this.img = img;
            this.url = url;
        }

        /**
         * Reads img and then url, the same order in which writeToParcel writes them; changing the
         * order on only one side would swap the two values.
         */
        protected PhotoBean(Parcel in) {
            img = in.readString();
            url = in.readString();
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild a PhotoBean from a Parcel, so
         * it must stay public static final under that name.
         */
        public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
            @Override
            public PhotoBean createFromParcel(Parcel in) {
                return new PhotoBean(in);
            }

            @Override
            public PhotoBean[] newArray(int size) {
                // Only allocates the typed array; Parcel then fills each slot through
                // createFromParcel.
                return new PhotoBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the object holds no file descriptors, only two strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so a missing img or url comes back as null after
            // reading.
            dest.writeString(img);
            dest.writeString(url);
        }

        /**
         * There are no setters, so a page cannot change once it is built.
         */
        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
