/*
 * Describes the geofence service reply that Gson fills in: a success flag plus a resultValue
 * holding a total and a list of Data records, each of which may carry an array of Polygons. Apart
 * from the polygon array, every record field is a string, so any numeric values in the JSON reach
 * callers as text. Data can also be parsed and written on its own through its fromJson and toJson,
 * which build a fresh Gson on each call with the point adapters. The code and message setters used
 * by GeoFenceResult are inherited through BaseResponse.
 */
package cn.renrevan.api.services.geofence.model;

import cn.renrevan.api.services.track.model.BaseResponse;
import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;
import cn.renrevan.commons.geojson.gson.PointDeserializer;
import cn.renrevan.commons.geojson.gson.PointSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 电子围栏基类
 */
public class GeoFenceResponse extends BaseResponse {
    /**
     * Bound to the JSON key resultValue; it stays null when the reply has no such key and in the
     * client's locally built error results, which set only code, message and success.
     */
    @SerializedName("resultValue")
    public ResultValue resultValue;
    /**
     * Matched by field name; Gson leaves it false when the key is missing, so a reply without it
     * reads as a failure.
     */
    public boolean success;

    public ResultValue getResultValue() {
        return resultValue;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResultValue(ResultValue resultValue) {
        this.resultValue = resultValue;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Serializable, like Data and Polygons, so a parsed result page can be passed through Java
     * serialization as a whole.
     */
    public static class ResultValue implements Serializable {
        /**
         * One page of records; null when the reply omits the list.
         */
        public ArrayList<Data> data;
        /**
         * Read as given from the reply and 0 when missing; it is not derived from the size of
         * data.
         */
        public int total;

        public ArrayList<Data> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public void setData(ArrayList<Data> data) {
            this.data = data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Every field is optional: Gson leaves any key that is absent from the JSON as null.
         */
        public static class Data implements Serializable{
            public String createtime;
            public String desc;
            public String distance;
            public String gfid;
            public String gfname;
            public String id;
            public String in;
            public String location;
            public String name;
            /**
             * Decoded from a JSON array; null when the key is missing, and a zero-length array
             * when the JSON array is empty.
             */
            public Polygons[] polygons;
            public String tid;
            public String time;
            public String tname;

            /**
             * 解析围栏数据
             *
             * @param data
             * @return
             */
            public static GeoFenceResponse.ResultValue.Data fromJson(String data) {
                // A new Gson is built on every call with the GeoJSON adapter factory and a Point
                // deserializer, the same setup that GeoFenceResult.fromJson uses.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
                gsonBuilder.registerTypeAdapter(Point.class, new PointDeserializer());
                Gson gson = gsonBuilder.create();
                // Gson returns null for a null or empty input string and throws
                // JsonSyntaxException on malformed JSON, so callers must handle both.
                GeoFenceResponse.ResultValue.Data queryTrackResult = gson.fromJson(data, GeoFenceResponse.ResultValue.Data.class);
                return queryTrackResult;
            }

            /**
             * 序列化
             *
             * @return
             */
            public String toJson() {
                // Only the Point serializer is registered here, not the adapter factory used for
                // parsing.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Point.class, new PointSerializer());
                Gson gson = gsonBuilder.create();
                // Gson skips null fields by default, so unset fields are left out of the output
                // rather than written as null.
                return gson.toJson(this);
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDesc() {
                return desc;
            }

            public String getDistance() {
                return distance;
            }

            public String getGfid() {
                return gfid;
            }

            public String getGfname() {
                return gfname;
            }

            public String getId() {
                return id;
            }

            public String getIn() {
                return in;
            }

            public String getLocation() {
                return location;
            }

            public String getName() {
                return name;
            }

            public Polygons[] getPolygons() {
                return polygons;
            }

            public String getTid() {
                return tid;
            }

            public String getTime() {
                return time;
            }

            public String getTname() {
                return tname;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setGfid(String gfid) {
                this.gfid = gfid;
            }

            public void setGfname(String gfname) {
                this.gfname = gfname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIn(String in) {
                this.in = in;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPolygons(Polygons[] polygons) {
                this.polygons = polygons;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTname(String tname) {
                this.tname = tname;
            }

            /**
             * One shape within a record; every field is kept as the raw string from the reply.
             */
            public static class Polygons implements Serializable{
                public String adcode;
                public String id;
                /**
                 * Not split into coordinates here; callers receive the raw text.
                 */
                public String points;
                public String polygon_type;
                public String radius;

                public String getAdcode() {
                    return adcode;
                }

                public String getId() {
                    return id;
                }

                public String getPoints() {
                    return points;
                }

                public String getPolygon_type() {
                    return polygon_type;
                }

                public String getRadius() {
                    return radius;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setPoints(String points) {
                    this.points = points;
                }

                public void setPolygon_type(String polygon_type) {
                    this.polygon_type = polygon_type;
                }

                public void setRadius(String radius) {
                    this.radius = radius;
                }
            }
        }
    }
}
