/*
 * Holds the home data of the member merchant screen in one data object: city id and coordinates, a
 * merchant count, and lists of banners, categories, cities, merchants, markers and nearby markers.
 * MerchantListBean, AllmarkersBean and NearbyBean implement Parcelable, so they can be put in an
 * Intent or Bundle. Each writes its fields in a fixed order that its Parcel constructor reads back
 * in the same order. CityListBean supplies picker labels through IPickerViewData, and CatelistBean
 * can also be built in code with a local drawable id.
 */
package com.evladex.ruixiang.homePage.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * Home data of the member merchants screen.
 */
public class ShopIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * City of the user, its merchants and markers.
     */
    public static class DataBean {

        /**
         * cityLatitude and cityLongitude are doubles, while every merchant and marker below holds
         * coordinates as strings, so comparing or measuring between them needs a parse of the
         * string side first.
         */
        private int cityId;
        private double cityLatitude;
        private double cityLongitude;
        private int merchantCount;
        /**
         * Each list stays null until its setter runs, so readers must guard against null as well
         * as empty.
         */
        private List<BannerBean> banner;
        private List<CatelistBean> catelist;
        private List<CityListBean> cityList;
        private List<MerchantListBean> merchantList;
        /**
         * allmarkers and nearby hold two distinct classes with identical fields and parcel
         * layouts, so a list of one cannot be used where the other is expected without copying
         * each entry.
         */
        private List<AllmarkersBean> allmarkers;
        private List<NearbyBean> nearby;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public double getCityLatitude() {
            return cityLatitude;
        }

        public void setCityLatitude(double cityLatitude) {
            this.cityLatitude = cityLatitude;
        }

        public double getCityLongitude() {
            return cityLongitude;
        }

        public void setCityLongitude(double cityLongitude) {
            this.cityLongitude = cityLongitude;
        }

        public void setMerchantCount(int merchantCount) {
            this.merchantCount = merchantCount;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<CatelistBean> getCatelist() {
            return catelist;
        }

        public void setCatelist(List<CatelistBean> catelist) {
            this.catelist = catelist;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public List<MerchantListBean> getMerchantList() {
            return merchantList;
        }

        public void setMerchantList(List<MerchantListBean> merchantList) {
            this.merchantList = merchantList;
        }

        public List<AllmarkersBean> getAllmarkers() {
            return allmarkers;
        }

        public void setAllmarkers(List<AllmarkersBean> allmarkers) {
            this.allmarkers = allmarkers;
        }

        public List<NearbyBean> getNearby() {
            return nearby;
        }

        public void setNearby(List<NearbyBean> nearby) {
            this.nearby = nearby;
        }

        public static class BannerBean {

            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * A merchant category; icon is an image URL, drawableId a local image used when icon is
         * empty.
         */
        public static class CatelistBean {

            /**
             * drawableId stays 0 unless set, and 0 is never a valid Android resource id, so a
             * parsed category has a real drawableId only if one is set afterwards.
             */
            private int id;
            private String name;
            private String icon;
            private int drawableId;

            /**
             * Used when fields arrive one at a time through the setters.
             */
            public CatelistBean() {
            }

            /**
             * Fills all four fields at once, so a category can be built in code without any parsed
             * data; id and drawableId are taken as given.
             */
            public CatelistBean(int id, String name, String icon, int drawableId) {
                this.id = id;
                this.name = name;
                this.icon = icon;
                this.drawableId = drawableId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getDrawableId() {
                return drawableId;
            }

            public void setDrawableId(int drawableId) {
                this.drawableId = drawableId;
            }
        }

        /**
         * A city that has merchants; the picker shows its name.
         */
        public static class CityListBean implements IPickerViewData {

            /**
             * city_id has both accessors, but name can only be read through getPickerViewText.
             */
            private int city_id;
            private String name;

            /**
             * IPickerViewData asks each row for its label; returning name as it is means a null
             * name reaches the picker as null.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A merchant; show_special 1 marks a special merchant, lat and lng are decimal text.
         */
        public static class MerchantListBean implements Parcelable {

            private String name;
            private String address;
            private String tel;
            /**
             * show_special travels through the parcel as an int, while lat and lng stay strings
             * that must be parsed before any numeric use.
             */
            private int show_special;
            private String lat;
            private String lng;

            /**
             * Needed besides the Parcel constructor so the class can be created empty and filled
             * through setters.
             */
            public MerchantListBean() {
            }

            /**
             * Reads name, address, tel, show_special, lat and lng in the exact order writeToParcel
             * writes them. Adding, dropping or reordering a field on one side only shifts every
             * later value and yields a corrupted copy or a read error.
             */
            protected MerchantListBean(Parcel in) {
                name = in.readString();
                address = in.readString();
                tel = in.readString();
                show_special = in.readInt();
                lat = in.readString();
                lng = in.readString();
            }

            /**
             * Android looks up this public static final field by the name CREATOR to rebuild
             * instances from a Parcel, so its name and modifiers must not change.
             */
            public static final Creator<MerchantListBean> CREATOR = new Creator<MerchantListBean>() {
                @Override
                public MerchantListBean createFromParcel(Parcel in) {
                    return new MerchantListBean(in);
                }

                @Override
                public MerchantListBean[] newArray(int size) {
                    // Gives an array of the requested length whose slots all start null.
                    return new MerchantListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 declares that the parcel holds no special objects such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(address);
                dest.writeString(tel);
                dest.writeInt(show_special);
                dest.writeString(lat);
                dest.writeString(lng);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public int getShow_special() {
                return show_special;
            }

            public void setShow_special(int show_special) {
                this.show_special = show_special;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }

        /**
         * A map marker of a merchant.
         */
        public static class AllmarkersBean implements Parcelable {

            /**
             * Marker coordinates are kept as strings, unlike the city coordinates, and are parsed
             * by whoever places the marker.
             */
            private String latitude;
            private String longitude;
            private String title;

            public AllmarkersBean() {
            }

            /**
             * Reads latitude, longitude and title in the order writeToParcel writes them, so the
             * two methods must change together.
             */
            protected AllmarkersBean(Parcel in) {
                latitude = in.readString();
                longitude = in.readString();
                title = in.readString();
            }

            /**
             * Found by name when unparcelling, like the CREATOR of MerchantListBean.
             */
            public static final Creator<AllmarkersBean> CREATOR = new Creator<AllmarkersBean>() {
                @Override
                public AllmarkersBean createFromParcel(Parcel in) {
                    return new AllmarkersBean(in);
                }

                @Override
                public AllmarkersBean[] newArray(int size) {
                    return new AllmarkersBean[size];
                }
            };

            @Override
            public int describeContents() {
                // No file descriptors or other special objects are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three string writes in a fixed order make up the whole layout of this parcel.
                dest.writeString(latitude);
                dest.writeString(longitude);
                dest.writeString(title);
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A map marker of a merchant near the user.
         */
        public static class NearbyBean implements Parcelable {

            private String latitude;
            private String longitude;
            private String title;

            public NearbyBean() {
            }

            /**
             * Same read order as AllmarkersBean, latitude then longitude then title, matched to
             * writeToParcel below.
             */
            protected NearbyBean(Parcel in) {
                latitude = in.readString();
                longitude = in.readString();
                title = in.readString();
            }

            /**
             * Named CREATOR so Android finds it when rebuilding NearbyBean objects from a Parcel.
             */
            public static final Creator<NearbyBean> CREATOR = new Creator<NearbyBean>() {
                @Override
                public NearbyBean createFromParcel(Parcel in) {
                    return new NearbyBean(in);
                }

                @Override
                public NearbyBean[] newArray(int size) {
                    // Returns a new array of nulls of the requested length.
                    return new NearbyBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0: no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order must stay latitude, longitude, title to match the Parcel constructor.
                dest.writeString(latitude);
                dest.writeString(longitude);
                dest.writeString(title);
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
