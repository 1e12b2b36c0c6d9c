/* Loads the content of url into the element with the given id. */
function portletAsyncLoad(id, url) {
    var request = new XMLHttpRequest();
    request.onload = function () {
        document.getElementById(id).innerHTML = request.responseText;
    };
    request.open("GET", url);
    request.send();
}
