/*
 * Maps integer weather codes to enum constants, each with a Chinese description.
 */
package cn.dalrelia.com.lqd.util

enum class WeatherType(var type: Int, var desc: String) {
    INVALID(0, "未知"), WeatherSunny(1, "晴天"), WeatherCloudy(2, "阴天"), WeatherPartlyCloudy(3, "多云"), WeatherFoggy(4, "有雾"), WeatherMist(5, "薄雾"), WeatherSnow(6, "雪"), WeatherGloomyToRainy(7, "阴转雨"), WeatherCloudyToRainy(8, "多云转雨"), WeatherCloudyToSnowy(9, "多云转雪"), WeatherOvercastThunderstorm(10, "阴转雷暴"), WeatherCloudyToThunderstorm(11, "有多云转雷暴");


    companion object  {

        /**
         * 根据类型值获取枚举值，未匹配时返回 INVALID
         */
        fun  typeOfValue( type :Int): WeatherType? {

          // Linear scan over all constants, returning the first whose code matches: 10 gives
          // WeatherOvercastThunderstorm, while 12 matches nothing and falls through to INVALID.
          WeatherType.values().forEach {  if (it.type == type){return it} }

            return INVALID
        }
    }

  }
