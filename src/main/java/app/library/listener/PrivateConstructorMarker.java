package app.library.listener;

// 私有构造函数标记类
public class PrivateConstructorMarker {
}
